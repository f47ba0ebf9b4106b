package com.dravator.basic.dao.model.response.strait;

import java.io.Serializable;

public class PostDetailResponse implements Serializable {
}
