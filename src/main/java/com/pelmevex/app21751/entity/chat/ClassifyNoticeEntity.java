/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.pelmevex.app21751.entity.chat;

public class ClassifyNoticeEntity {
}
