/*
 * Enterprise query parameters that add enterprise, operator, app, organization and flow
 * identifiers to the paging fields inherited from PageParam.
 */
package com.lorrato.core.view.param;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * Lombok generates the accessors; when Bean Validation runs, it rejects a blank enterpriseNo or a
 * null userId or flowId.
 */
@Data
public class EnterpriseQueryParam extends PageParam implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * 企业编码
     */
    @NotBlank(message = "统一社会信用代码不能为空")
    private String enterpriseNo;

    /**
     * 企业名称
     */
    private String enterpriseName;

    /**
     * 操作员ID
     */
    @NotNull(message = "userId不能为空")
    private Long userId;

    /**
     * 小程序ID
     */
    private Long appId;

    /**
     * 政务部门标识
     */
    private Long orgId;

    /**
     * 业务流水号
     */
    @NotNull(message = "业务流水号不能为空")
    private Long flowId;
}
