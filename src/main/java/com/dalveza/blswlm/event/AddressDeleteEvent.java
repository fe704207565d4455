package com.dalveza.blswlm.event;

/**
 * EventBus event: an address was deleted.
 */
public class AddressDeleteEvent {

    private String addressId;

    public AddressDeleteEvent(String addressId) {
        this.addressId = addressId;
    }
}
