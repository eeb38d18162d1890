package com.pelmevex.app21751.newforum.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A thread written in the old editor: its text-and-picture blocks.
 */
public class OldPublishForumPageData implements Serializable {
    public List<NewAddImgTextEntity> mAddList = new ArrayList<>();
}
