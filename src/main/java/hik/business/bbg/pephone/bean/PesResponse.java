/*
 * The PES server's reply envelope as the problem centre reads it: code 0 on success, a message,
 * and the data. PES sends its codes as strings ("0", "0x00052003"); they are read as their number.
 */
package hik.business.bbg.pephone.bean;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class PesResponse<T> {
    @JsonAdapter(CodeAdapter.class)
    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    static class CodeAdapter extends TypeAdapter<Integer> {
        @Override
        public void write(JsonWriter out, Integer value) throws IOException {
            out.value(value);
        }

        @Override
        public Integer read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return 0;
            }
            return Long.decode(in.nextString()).intValue();
        }
    }
}
