package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

/**
 * Sign-in with another platform's account: the platform and what it told of the user.
 */
public class ThirdLoginParams extends BaseParam implements Serializable {
    public String platform;
    public String openId;
    public String unionId;
    public String nickname;
    public String headimg;
    public String sex;
}
