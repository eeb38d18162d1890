package com.qianfanyun.base.util;

/** Answers about users' relations, kept for the page that asked. */
public class RelationCache<T> {
}
