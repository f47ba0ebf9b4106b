package com.dravator.basic.dao.model.response.main;

import java.io.Serializable;

public class SixShuangBean implements Serializable {
}
