package com.pelmevex.app21751.entity.my;

import com.pelmevex.app21751.entity.BaseResultEntity;

/** How the signed-in user and another user are related. */
public class ResultUserCheckRelationEntity extends BaseResultEntity {
}
