/*
 * Holds one page of moments with its own ret status and text. The rows sit one level down in
 * data.list, so readers go through getData().getList(), and either step may be null.
 */
package com.pelmevex.app21751.entity.pai;

import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowPaiEntity;

import java.util.List;

/**
 * A page of the latest moments.
 */
public class PaiRecommendEntity {
    public int ret;
    public String text;
    public DataEntity data;

    public int getRet() {
        return ret;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        public List<InfoFlowPaiEntity> list;

        public List<InfoFlowPaiEntity> getList() {
            return list;
        }
    }
}
