/*
 * Holds one page of a topic's moments as InfoFlowPaiEntity rows, with its own ret status. text has
 * no getter, so readers use the public field.
 */
package com.pelmevex.app21751.entity.pai;

import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowPaiEntity;

import java.util.List;

/**
 * A page of a topic's newest moments.
 */
public class PaiNewTopicListEntity {
    public int ret;
    public String text;
    public List<InfoFlowPaiEntity> data;

    public int getRet() {
        return ret;
    }

    public List<InfoFlowPaiEntity> getData() {
        return data;
    }
}
