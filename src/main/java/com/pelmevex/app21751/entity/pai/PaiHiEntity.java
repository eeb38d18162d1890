/*
 * Holds the greeting choices as id and text pairs, next to the BaseResultEntity result fields.
 * data stays null until set.
 */
package com.pelmevex.app21751.entity.pai;

import com.pelmevex.app21751.entity.BaseResultEntity;

import java.util.List;

/** The greetings a user may send to another. */
public class PaiHiEntity extends BaseResultEntity {
    public List<PaiHiData> data;

    public List<PaiHiData> getData() {
        return data;
    }

    public static class PaiHiData {
        public int id;
        public String text;

        public int getId() {
            return id;
        }

        public String getText() {
            return text;
        }
    }
}
