package app.jsbridge;

import app.base.BaseEvent;

// 空事件
public class EmptyEvent extends BaseEvent {}
