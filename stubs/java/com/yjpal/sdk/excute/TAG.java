// Stand-in for the payment SDK (proprietary, not served by any registry): only the members this app calls.
package com.yjpal.sdk.excute;

/**
 * One tag per request. Its name is also the call name the request is posted under: {@code <base>/sdk/<name>}.
 */
public enum TAG {
    AppAuth,
    UserQuery,
    UserSave,
    RealAuth,
    OCRAuth,
    Face,
    FaceAuth,
    HeightAuth,
    AuthQuery,
    CertificateRecognitionOCR,
    CardQuery,
    CardBind,
    CardUnBind,
    QueryBank,
    QueryBranch,
    QueryProvince,
    QueryCity,
    CardCertification,
    CardCertificationQuery,
    CardCertificationDelete,
    PayCard,
    GetPasm,
    DeviceActive,
    PhonePay,
    PhonePosPayCreditCardQuery,
    PhonePosCardCertification,
    PhonePosCardCertificationDelete,
    PhonePosQueryMobileAuthCode,
    PhonePosBindMobileAuthCode
}
