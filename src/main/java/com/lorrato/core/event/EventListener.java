package com.lorrato.core.event;

/**
 * 事件监听器抽象接口
 *
 * @ClassName: EventListener
 * @Description: 事件监听器抽象接口
 */
public interface EventListener {

    /**
     * 接受一个事件.
     *
     * @param source
     * @param args
     */
    void onEventTrigger(Object source, EventArgs args);
}
