package com.pelmevex.app21751.entity.pai;

import java.io.Serializable;

/**
 * A moment's detail as the server sends it.
 */
public class PaiDetailsEntity implements Serializable {

    public static class DataEntity implements Serializable {

        /** One reply under the moment. */
        public static class RepliesEntity implements Serializable {
        }
    }
}
