package com.elnevex.match3.bmobtest;

import com.lorrolix.common.OperationResult;
import com.lorrolix.common.ResultCallback;

final class PrintResultCallback implements ResultCallback {
    final BmobTestScreen outer;

    PrintResultCallback(BmobTestScreen paramGameScreen) {
        this.outer = paramGameScreen;
    }

    @Override
    public final void onResult(OperationResult paramResult) {
        System.out.println(paramResult.message);
    }
}
