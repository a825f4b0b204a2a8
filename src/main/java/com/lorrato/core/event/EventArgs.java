package com.lorrato.core.event;

import java.io.Serializable;

/**
 * 事件消息体
 *
 */
public interface EventArgs extends Serializable {

}
