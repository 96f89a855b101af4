package com.elnevex.match3.core.widget;

import com.lorrolix.common.OperationResult;
import com.lorrolix.common.ResultCallback;

import java.util.List;

/**
 * Stores the number of unread messages on the badge; a failed query leaves the badge as it is.
 */
final class UnreadCountCallback implements ResultCallback {
	final UnreadBadge badge;

	UnreadCountCallback(UnreadBadge badge) {
		this.badge = badge;
	}

	@Override
	public void onResult(OperationResult result) {
		if (result.success && result.data != null) {
			badge.unread = ((List<?>) result.data).size();
			badge.dirty = true;
		}
	}
}
