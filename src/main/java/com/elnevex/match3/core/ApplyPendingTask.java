package com.elnevex.match3.core;

import java.util.List;

final class ApplyPendingTask implements Runnable {
	final Match3Board board;
	private final List list;

	ApplyPendingTask(Match3Board board, List list) {
		this.board = board;
		this.list = list;
	}

	@Override
	public void run() {
		// The chain is set before settleCurrentChain so that the settle works on this list.
		board.chain = list;
		board.settleCurrentChain(true);
	}
}
