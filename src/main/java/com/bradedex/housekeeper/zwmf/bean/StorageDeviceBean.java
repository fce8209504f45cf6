/* A bean of the equipment-operations (zwmf) service or its offline store; fields are the JSON names its callers read. */
package com.bradedex.housekeeper.zwmf.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StorageDeviceBean implements Serializable {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        private List<ListDTO> list;
        private Boolean isLastPage;

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public Boolean getIsLastPage() {
            return isLastPage;
        }

        public void setIsLastPage(Boolean isLastPage) {
            this.isLastPage = isLastPage;
        }

        public static class ListDTO implements Serializable {
            private String groupQrCode;
            private Integer groupType;
            private String qrCode;
            private String code;
            private int groupId;
            private int id;
            private String name;
            private String useAddressId;
            private String useAddress;

            public String getGroupQrCode() {
                return groupQrCode;
            }

            public void setGroupQrCode(String groupQrCode) {
                this.groupQrCode = groupQrCode;
            }

            public Integer getGroupType() {
                return groupType;
            }

            public void setGroupType(Integer groupType) {
                this.groupType = groupType;
            }

            public String getQrCode() {
                return qrCode;
            }

            public void setQrCode(String qrCode) {
                this.qrCode = qrCode;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public int getGroupId() {
                return groupId;
            }

            public void setGroupId(int groupId) {
                this.groupId = groupId;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUseAddressId() {
                return useAddressId;
            }

            public void setUseAddressId(String useAddressId) {
                this.useAddressId = useAddressId;
            }

            public String getUseAddress() {
                return useAddress;
            }

            public void setUseAddress(String useAddress) {
                this.useAddress = useAddress;
            }
        }
    }
}
