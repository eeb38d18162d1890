package com.pelmevex.app21751.entity.cmd;

/**
 * The signed-in user's profile changed.
 */
public class UpdateUserInfoEvent {
}
