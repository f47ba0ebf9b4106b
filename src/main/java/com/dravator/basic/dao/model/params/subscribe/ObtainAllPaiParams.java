/*
 * Keyword page query that adds nothing to KeywordPageParams.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.KeywordPageParams;

public class ObtainAllPaiParams extends KeywordPageParams {
}
