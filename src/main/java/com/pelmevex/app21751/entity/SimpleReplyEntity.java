package com.pelmevex.app21751.entity;

/** An answer with only its result and message. */
public class SimpleReplyEntity extends BaseResultEntity {
}
