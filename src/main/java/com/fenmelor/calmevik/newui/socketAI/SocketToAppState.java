/*
 * Names the states of the socket AI session as the app sees them, including disconnect and exit
 * cases.
 */
package com.fenmelor.calmevik.newui.socketAI;

public enum SocketToAppState {
    Listening,
    Thinking,
    Speaking,
    Error,
    VIP_EVENT_MEMBER_LIMIT_EXCEEDED,
    Service_Exit,//Service断开
    Socket_Unconnected,//App断开Service连接
    Exit
}
