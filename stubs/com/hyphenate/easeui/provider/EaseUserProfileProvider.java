// Stand-in for EaseIMKit: where chat screens get a user's nickname and avatar from (the app loads
// them from its server).
package com.hyphenate.easeui.provider;

import com.hyphenate.easeui.domain.EaseUser;

import io.reactivex.rxjava3.core.Flowable;

public interface EaseUserProfileProvider {
    Flowable<EaseUser> getUser(String username);
}
