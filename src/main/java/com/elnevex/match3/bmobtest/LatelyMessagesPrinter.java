/*
 * Prints an operation result's code and message, then the size of its chat-message list, then each
 * message in list order, one line apiece.
 */
package com.elnevex.match3.bmobtest;

import com.lorrolix.common.OperationResult;
import com.lorrolix.common.ResultCallback;
import com.elnevex.socialize.bmob.entity.ChatMessage;

import java.util.Iterator;
import java.util.List;

final class LatelyMessagesPrinter
  implements ResultCallback
{
  @Override
  public final void onResult(OperationResult result)
  {
    System.out.println(result.code);
    System.out.println(result.message);
    // result.data must be a List of ChatMessage; null data throws NullPointerException, any other
    // type ClassCastException.
    List<ChatMessage> chatList = (List)result.data;
    // An empty list prints size 0 and no message lines.
    System.out.println("list.size()=" + chatList.size());
    Iterator<ChatMessage> iterator = chatList.iterator();
    while (iterator.hasNext()) {
      // An element that is not a ChatMessage throws ClassCastException here.
      System.out.println((ChatMessage)iterator.next());
    }
  }
}
