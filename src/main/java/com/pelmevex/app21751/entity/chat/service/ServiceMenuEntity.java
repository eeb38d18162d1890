package com.pelmevex.app21751.entity.chat.service;

/**
 * A custom menu entry of a service account's chat.
 */
public class ServiceMenuEntity {
}
