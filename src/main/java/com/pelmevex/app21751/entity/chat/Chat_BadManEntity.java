package com.pelmevex.app21751.entity.chat;

import com.pelmevex.app21751.entity.BaseResultEntity;

/** The answer to adding a user to the blacklist or removing one from it. */
public class Chat_BadManEntity extends BaseResultEntity {
}
