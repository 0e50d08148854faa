/*
 * Stores the address-code table sent by the server. On a "000" reply, the response data in string
 * form is written under "address_code" in the AddressPrefs store that MainPresenter.loadCodeTables
 * passes in.
 */
package com.obsavia.icash.mvp.presenter;

import com.obsavia.icash.mvp.mode.BaseResponse;
import com.obsavia.icash.util.AddressPrefs;

class AddressCodeSubscriber extends rx.Subscriber<BaseResponse<com.google.gson.JsonElement>> {
    final AddressPrefs addressStore;
    final MainPresenter presenter;

    AddressCodeSubscriber(MainPresenter presenter, AddressPrefs addressPrefs) {
        this.presenter = presenter;
        addressStore = addressPrefs;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(BaseResponse<com.google.gson.JsonElement> response) {
        // Any other code leaves the stored value as it was, and so do completion and errors.
        switch (response.getCode()) {
            case "000":
                addressStore.putValue("address_code", String.valueOf(response.getData()));
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
    }
}
