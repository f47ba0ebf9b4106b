package com.dravator.basic.dao.model.params.user;

import java.io.Serializable;

public class ExamParams implements Serializable {

    public ExamParams() {
    }
}
