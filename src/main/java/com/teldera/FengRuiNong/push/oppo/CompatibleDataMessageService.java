/*
 * Empty subclass that inherits CompatibleDataMessageCallbackService behaviour unchanged.
 */
package com.teldera.FengRuiNong.push.oppo;

import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;

public class CompatibleDataMessageService extends CompatibleDataMessageCallbackService {
}
