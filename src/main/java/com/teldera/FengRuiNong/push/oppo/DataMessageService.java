/*
 * Empty subclass that inherits DataMessageCallbackService behaviour unchanged.
 */
package com.teldera.FengRuiNong.push.oppo;

import com.heytap.msp.push.service.DataMessageCallbackService;

public class DataMessageService extends DataMessageCallbackService {
}
