/*
 * Fetches the code table for MainPresenter. A "000" reply replaces presenter.codeTableJson with
 * the server data, and onCompleted then splits whatever JSON that field holds into the encrypted
 * store through parseCodeTable.
 */
package com.obsavia.icash.mvp.presenter;

import android.text.TextUtils;

import com.obsavia.icash.mvp.mode.BaseResponse;
import com.obsavia.icash.util.AssetReader;

class CodeTableSubscriber extends rx.Subscriber<BaseResponse<com.google.gson.JsonElement>> {
    final MainPresenter presenter;

    CodeTableSubscriber(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        // A non-"000" reply leaves codeTableJson unchanged, so this parses the value it already
        // held.
        presenter.parseCodeTable(presenter.codeTableJson);
    }

    @Override
    public void onNext(BaseResponse<com.google.gson.JsonElement> response) {
        String code = response.getCode();
        switch (code) {
            case "000":
                //使用服务器json文件
                presenter.codeTableJson = String.valueOf(response.getData());
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        //使用本地Assets文件
        if (TextUtils.isEmpty(presenter.codeStore.getString("housetype_code"))) {
            presenter.codeTableJson = AssetReader.readAsset(presenter.application, "allcode.json");
            //分割json并存入Store
            presenter.parseCodeTable(presenter.codeTableJson);
        }
    }
}
