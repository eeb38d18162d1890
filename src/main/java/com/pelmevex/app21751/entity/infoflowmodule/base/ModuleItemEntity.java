package com.pelmevex.app21751.entity.infoflowmodule.base;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;

/**
 * One module of a feed as the server sends it: its type picks the adapter, data holds the module's
 * own fields, line the divider under it.
 */
public class ModuleItemEntity implements Serializable {

    private int type;
    private int line;
    @JsonAdapter(FastJsonData.class)
    private Object data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /** Reads a module's data as the adapters parse it (a fastjson object) when a Retrofit service reads the feed. */
    public static class FastJsonData extends TypeAdapter<Object> {
        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            out.jsonValue(JSON.toJSONString(value));
        }

        @Override
        public Object read(JsonReader in) {
            return JSON.parse(JsonParser.parseReader(in).toString());
        }
    }
}
