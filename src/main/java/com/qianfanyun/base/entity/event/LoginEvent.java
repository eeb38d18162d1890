package com.qianfanyun.base.entity.event;

/** Posted on the bus when a user has signed in. */
public class LoginEvent {
}
