package com.dravator.basic.dao.model.response.integral;

import java.io.Serializable;

public class IntegralTaskBean implements Serializable {
}
