/*
 * A channel that never yields data: every read returns zero, close does nothing, and isOpen
 * reports false. The three accessors from Y each return null.
 */
package com.fennelia.sdk;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ScatteringByteChannel;

/**
 * <p>Description: 空通道</p>
 */
public class YH implements ScatteringByteChannel, Y {
	
	@Override
	public int read(ByteBuffer dst) throws IOException {
		return 0;
	}

	@Override
	public void close() throws IOException {
	}

	@Override
	public boolean isOpen() {
		// Reports closed even before close is called.
		return false;
	}

	@Override
	public long read(ByteBuffer[] dsts) throws IOException {
		return 0L;
	}

	@Override
	public long read(ByteBuffer[] dsts, int offset, int length)
			throws IOException {
		return 0L;
	}

	@Override
	public String getLoad() {
		return null;
	}

	@Override
	public String getMethod() {
		return null;
	}
	
	@Override
	public String getMC() {
		return null;
	}
}
