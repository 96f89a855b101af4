package com.lorrolix.common.services;

/**
 * The Android host's adapter, handed to PlatformInitializer when the app starts.
 */
public final class PlatformAdapter {
}
