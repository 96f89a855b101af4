/*
 * Second step of the profile lookup: on success it stores the returned rank in the dialog and sets
 * rankDirty so the next act pass shows it.
 */
package com.elnevex.match3.core.animation.effects;

import com.lorrolix.common.OperationResult;
import com.lorrolix.common.ResultCallback;

final class RankCallback implements ResultCallback {
    final UserInfoCallback parentCallback;

    RankCallback(UserInfoCallback parentCallback) {
        this.parentCallback = parentCallback;
    }

    @Override
	public void onResult(OperationResult or) {
		if(or.success){
		    parentCallback.dialog.rankDirty = true;
            parentCallback.dialog.rank = (Integer) or.data;
            // A returned rank of 0 is shown as 1.
            if(parentCallback.dialog.rank == 0) parentCallback.dialog.rank = 1;
		}
	}
}
