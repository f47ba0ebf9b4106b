package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;
import java.io.Serializable;

public class ThirdLoginParams extends BaseParam implements Serializable {
}
