/*
 * Client entry point whose initializer does nothing.
 */
package org.pritavex.phonolith.client;

import net.fabricmc.api.ClientModInitializer;

public class MainClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
