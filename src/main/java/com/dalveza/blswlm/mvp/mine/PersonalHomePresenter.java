/*
 * Presenter for the personal home screen; it attaches its view at construction and adds no
 * behaviour.
 */
package com.dalveza.blswlm.mvp.mine;

import com.belratro.common.base.BasePresenter;

public class PersonalHomePresenter extends BasePresenter<PersonalHomeCovenant.MvpView, PersonalHomeCovenant.MvpStores> implements PersonalHomeCovenant.Presenter {

    public PersonalHomePresenter(PersonalHomeCovenant.MvpView view){
        attachView(view);
    }


}
