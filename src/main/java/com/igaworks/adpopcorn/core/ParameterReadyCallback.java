package com.igaworks.adpopcorn.core;

/**
 * Contacts the reward server once the request parameters are ready.
 */
class ParameterReadyCallback implements Runnable {
    final AdPopcornManager owner;

    ParameterReadyCallback(AdPopcornManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.connectRewardServer(owner.getConfig().getRequestParameter());
    }
}
