package com.dravator.basic.dao.model.response.main;

import java.io.Serializable;

public class ChannelJson implements Serializable {
}
