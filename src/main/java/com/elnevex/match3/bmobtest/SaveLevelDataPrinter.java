/*
 * Result callback that prints an operation result's code, message and data to standard output, one
 * per line; the screen field is not read.
 */
package com.elnevex.match3.bmobtest;

import com.lorrolix.common.OperationResult;
import com.lorrolix.common.ResultCallback;

final class SaveLevelDataPrinter
  implements ResultCallback
{
  SaveLevelDataPrinter(BmobTestScreen screen)
  {
    this.screen = screen;
  }
  
  @Override
  public final void onResult(OperationResult result)
  {
    System.out.println(result.code);
    System.out.println(result.message);
    System.out.println(result.data);
  }
  
  final BmobTestScreen screen;
}
