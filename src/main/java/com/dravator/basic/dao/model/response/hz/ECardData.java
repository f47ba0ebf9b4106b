package com.dravator.basic.dao.model.response.hz;

import java.io.Serializable;

public class ECardData implements Serializable {
}
