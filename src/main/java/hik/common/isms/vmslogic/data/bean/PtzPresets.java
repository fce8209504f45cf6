/*
 * Gson-mapped preset list response: the PtzPreset entries plus the server total, read through
 * accessors named presetCount and presets.
 */
package hik.common.isms.vmslogic.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PtzPresets {

   @SerializedName("list")
   private List<PtzPreset> list;
   @SerializedName("total")
   private int total;


   /**
    * Returns the total key from the JSON rather than list.size(), so the two can differ and this
    * reads 0 when total is absent.
    */
   public int getPresetCount() {
      return total;
   }

   public void setPresetCount(int presetCount) {
      this.total = presetCount;
   }

   public List<PtzPreset> getPresets() {
      return list;
   }

   public void setPresets(List<PtzPreset> List) {
      this.list = List;
   }

   /**
    * Each list element prints through PtzPreset.toString; a null list prints as null.
    */
   @Override
   public String toString() {
      return "PtzPresets{" +
              "presetCount=" + total +
              ", presets=" + list +
              '}';
   }
}
