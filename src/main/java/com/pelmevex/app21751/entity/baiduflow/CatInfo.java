package com.pelmevex.app21751.entity.baiduflow;

/**
 * The category a news item belongs to.
 */
public class CatInfo {
}
