// Stand-in for Tencent IM's TIMMessageListener: the in-process IM hub hands it each new message the
// signed-in user receives. Returning true stops the messages going on to later listeners.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {

    boolean onNewMessages(List<TIMMessage> msgs);
}
