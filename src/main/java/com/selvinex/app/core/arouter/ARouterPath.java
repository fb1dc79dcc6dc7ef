/*
 * Holds the app's ARouter paths, plus the scheme and authority used for rewritten web links. Each
 * path is built by concatenating "/tq", then "/act" or "/frag", then a screen segment, so
 * TQ_ACT_MAIN_LOGIN resolves to "/tq/act/ActMainLogin". Because "/tq" is the first segment of
 * every path, ARouter places all of them in one default group. A path reaches its target only when
 * the string equals that target's @Route path exactly.
 */
package com.selvinex.app.core.arouter;

import com.selvinex.app_core.framework.FrameworkApp;
import com.selvinex.app_tongqi_onekey.R;

public interface ARouterPath {

    /**
     * Interface fields are implicitly public static final and are computed once, on first use of
     * the interface. FrameworkApp.getInstance() must already return the running application at
     * that point, or the dereference throws and ARouterPath fails to initialize.
     * WebPathReplaceService uses this value as the URI scheme.
     */
    String ROUTER_HOST = FrameworkApp.getInstance().getResources().getString(R.string.app_router_name);
    /**
     * The package name, used as the URI authority of rewritten web links.
     */
    String ROUTER_BASE_PATH = FrameworkApp.getInstance().getPackageName();

    /**
     * Root segment shared by all paths below; ARouter takes the first segment as the group name
     * when none is given.
     */
    String BASIC_KEY = "/tq";
    String BASIC_SERIALIZATION = BASIC_KEY + "/act/Serialization";
    String BASIC_ACT = BASIC_KEY + "/act";

    /**
     * Fragment routes use this prefix; ARouter navigation to a fragment route returns an instance
     * instead of starting an activity.
     */
    String BASIC_FRAG = BASIC_KEY + "/frag";

    /**
     * Target of the login callback in AppMain, which passes a boolean under the key "bean".
     */
    String TQ_ACT_MAIN_LOGIN = BASIC_ACT + "/ActMainLogin";
    /**
     * Destination of every link rewritten by WebPathReplaceService, which puts the original
     * address as JSON in the "bean" query parameter.
     */
    String TQ_ACT_MAIN_WEB = BASIC_ACT + "/ActMainWeb";
    String TQ_WEB_PATH_REPLACE_SERVICE = BASIC_ACT + "/WebPathReplaceService";
    String TQ_ACT_MAIN_MODULE = BASIC_ACT + "/ActMainModule";
    String TQ_ACT_CUSTOMER_SERVICE = BASIC_ACT + "/ActCustomerService";
    String TQ_ACT_MESSAGE = BASIC_ACT + "/ActMessage";
    String TQ_FRAG_MESSAGE_SYSTEM = BASIC_FRAG + "/FragMessageSystem";
    String TQ_FRAG_MESSAGE_MINE = BASIC_FRAG + "/FragMessageMine";
    /**
     * Performance, income and transaction-detail screens each have daily, monthly and total pager
     * fragments whose paths differ only in that suffix.
     */
    String TQ_FRAG_MODULE_PERFORMANCE_LQB = BASIC_FRAG + "/FragModulePerformanceLQB";
    String TQ_FRAG_MODULE_PERFORMANCE_PAGER_DAILY = BASIC_FRAG + "/FragModulePerformancePagerDaily";
    String TQ_FRAG_MODULE_PERFORMANCE_PAGER_MONTHLY = BASIC_FRAG + "/FragModulePerformancePagerMonthly";
    String TQ_FRAG_MODULE_PERFORMANCE_PAGER_TOTAL = BASIC_FRAG + "/FragModulePerformancePagerTotal";
    /**
     * Resolves to "/tq/frag/FragModuleIncome", without the LQB suffix carried by the performance
     * route above.
     */
    String TQ_FRAG_MODULE_INCOME = BASIC_FRAG + "/FragModuleIncome";
    String TQ_FRAG_MODULE_INCOME_PAGER_DAILY = BASIC_FRAG + "/FragModuleIncomePagerDaily";
    String TQ_FRAG_MODULE_INCOME_PAGER_MONTHLY = BASIC_FRAG + "/FragModuleIncomePagerMonthly";
    String TQ_FRAG_MODULE_INCOME_PAGER_TOTAL = BASIC_FRAG + "/FragModuleIncomePagerTotal";
    String TQ_ACT_PERFORMANCE_K_LINE = BASIC_ACT + "/ActPerformanceKLine";
    String TQ_ACT_PERFORMANCE_K_LINE_SORT = BASIC_ACT + "/ActPerformanceKLineSort";
    String TQ_ACT_PERFORMANCE_TRANSACTION_DETAIL = BASIC_ACT + "/ActPerformanceTransactionDetail";
    String TQ_FRAG_PERFORMANCE_TRANSACTION_DETAIL_PAGER_DAILY = BASIC_FRAG + "/FragPerformanceTransactionDetailPagerDaily";
    String TQ_FRAG_PERFORMANCE_TRANSACTION_DETAIL_PAGER_MONTHLY = BASIC_FRAG + "/FragPerformanceTransactionDetailPagerMonthly";
    String TQ_FRAG_PERFORMANCE_TRANSACTION_DETAIL_PAGER_TOTAL = BASIC_FRAG + "/FragPerformanceTransactionDetailPagerTotal";
    String TQ_ACT_INCOME_TRANSACTION_PERFORMANCE_SUBSIDY = BASIC_ACT + "/ActIncomeTransactionPerformanceSubsidy";
    String TQ_ACT_INCOME_TRANSACTION_ACTIVATE_CASHBACK = BASIC_ACT + "/ActIncomeTransactionActivateCashback";
    String TQ_ACT_INCOME_TRANSACTION_SHARE_BENEFIT_SEARCH = BASIC_ACT + "/ActIncomeTransactionShareBenefitSearch";
    String TQ_ACT_TRANSACTION = BASIC_ACT + "/ActTransaction";
    String TQ_ACT_INCOME_MONTH = BASIC_ACT + "/ActIncomeMonth";
    String TQ_ACT_OPEN_SALESMAN = BASIC_ACT + "/ActOpenSalesman";
    String TQ_ACT_QUERY_LIST = BASIC_ACT + "/ActQueryList";
    String TQ_ACT_QUERY_USER_REGISTER_SEARCH = BASIC_ACT + "/ActQueryUserRegisterSearch";
    String TQ_ACT_QUERY_MACHINE_ORDER = BASIC_ACT + "/ActQueryMachineOrder";
    String TQ_ACT_QUERY_TRANSACTION_ORDER = BASIC_ACT + "/ActQueryTransactionOrder";
    /**
     * The constant name and the path segment differ: this resolves to
     * "/tq/act/ActMachineDetailList".
     */
    String TQ_ACT_MACHINE_ACTIVATED = BASIC_ACT + "/ActMachineDetailList";
    /**
     * Resolves to "/tq/act/ActMachineBuyByMySelfPeopleSearch"; the constant name shortens the
     * segment.
     */
    String TQ_ACT_MACHINE_BUY_BY_MY_SELF = BASIC_ACT + "/ActMachineBuyByMySelfPeopleSearch";
    String TQ_ACT_MACHINE_MAIN = BASIC_ACT + "/ActMachineMain";
    String TQ_ACT_MACHINE_MAIN_PARENT = BASIC_ACT + "/ActMachineMainParent";
    String TQ_ACT_MACHINE_MAIN_ITEM_SELECT = BASIC_ACT + "/ActMachineMainItemSelect";
    String TQ_ACT_MACHINE_TRANSFER = BASIC_ACT + "/ActMachineTransfer";
    String TQ_ACT_MACHINE_TRANSFER_FORM_ALIAS = BASIC_ACT + "/ActMachineTransferFormAlias";
    String TQ_ACT_MACHINE_TRANSFER_PEOPLE_SELECT = BASIC_ACT + "/ActMachineTransferPeopleSelect";
    String TQ_ACT_MACHINE_TRANSFERED_PEOPLE_SELECT = BASIC_ACT + "/ActMachineTransferedPeopleSelect";
    String TQ_ACT_MACHINE_TRANSFER_POLICY_SELECT = BASIC_ACT + "/ActMachineTransferPolicySelect";
    String TQ_ACT_MACHINE_TRANSFER_ORDER_DETAIL = BASIC_ACT + "/ActMachineTransferOrderDetail";
    String TQ_ACT_MACHINE_TRANSFER_RUNNING_WATER = BASIC_ACT + "/ActMachineTransferRunningWater";
    String TQ_ACT_MACHINE_TRANSFER_RUNNING_WATER_DETAIL = BASIC_ACT + "/ActMachineTransferRunningWaterDetail";
    /**
     * Agent routes mix the forms "ActAgentManageInfo" and "ActAgentManagerMain"; copy segments
     * exactly when registering a target.
     */
    String TQ_ACT_AGENT_MANAGE_INFO = BASIC_ACT + "/ActAgentManageInfo";
    String TQ_ACT_AGENT_MANAGER_MAIN = BASIC_ACT + "/ActAgentManagerMain";
    String TQ_ACT_AGENT_MANAGER_MACHINE_TOTAL = BASIC_ACT + "/ActAgentManagerMachineTotal";
    String TQ_ACT_AGENT_MANAGER_GRADE_SETTING = BASIC_ACT + "/ActAgentManagerGradeSetting";
    String TQ_ACT_CARD_MANAGER = BASIC_ACT + "/ActCardManager";
    String TQ_ACT_CARD_MANAGER_COLLECTION_CARD_LIST = BASIC_ACT + "/ActCardManagerCollectionCardList";
    String TQ_ACT_CARD_MANAGER_WITHDRAW_CARD_LIST = BASIC_ACT + "/ActCardManagerWithdrawCardList";
    String TQ_ACT_CARD_MANAGER_COLLECTION_CARD_BIND = BASIC_ACT + "/ActCardManagerCollectionCardBind";
    String TQ_ACT_CARD_MANAGER_WITHDRAW_CARD_BIND = BASIC_ACT + "/ActCardManagerWithdrawCardBind";
    String TQ_ACT_CARD_MANAGER_BANK_SELECT = BASIC_ACT + "/ActCardManagerBankSelect";
    String TQ_ACT_PICTURE_SHARE = BASIC_ACT + "/ActPictureShare";
    /**
     * The segments here are "ActPictrueShare2" and "ActPictrueShare3" exactly as written; the
     * strings, not the constant names, must equal the targets' registered paths.
     */
    String TQ_ACT_PICTURE_2_SHARE = BASIC_ACT + "/ActPictrueShare2";
    String TQ_ACT_PICTURE_3_SHARE = BASIC_ACT + "/ActPictrueShare3";
    String TQ_ACT_MY_SETTING = BASIC_ACT + "/ActMySetting";
    /**
     * The segment is "ActAdvertisment", and that string is what navigation looks up, whatever the
     * constant is called.
     */
    String TQ_ACT_ADVERTISEMENT = BASIC_ACT + "/ActAdvertisment";
    String TQ_ACT_BIG_POS_REGISTER = BASIC_ACT + "/ActBigPosRegister";
    String TQ_ACT_BIG_POS_BIND = BASIC_ACT + "/ActBigPosBind";
    String TQ_ACT_BIG_POS_REAL_MERCHANT = BASIC_ACT + "/ActBigPosRealMerchant";
    String TQ_ACT_BIG_POS_TINY_MERCHANT = BASIC_ACT + "/ActBigPosTinyMerchant";
    /**
     * This constant keeps its mixed-case name as it stands and resolves to
     * "/tq/act/ActBigPosTinyUpdate".
     */
    String TQ_ACT_BIG_POS_ActBigPosTinyUpdate = BASIC_ACT + "/ActBigPosTinyUpdate";
    /**
     * Resolves to "/tq/act/ActWritePosMain", with no BigPos part despite the constant's prefix.
     */
    String TQ_ACT_BIG_POS_TINY_ACTWRITEPOSMAIN = BASIC_ACT + "/ActWritePosMain";
    String TQ_ACT_BIG_POS_MAIN = BASIC_ACT + "/ActBigPosMain";
    String TQ_ACT_BIG_POS_MAIN_INTERNAL = BASIC_ACT + "/ActBigPosMainInternal";
    String TQ_ACT_BIG_POS_WX_CATEGORY = BASIC_ACT + "/ActBigPosWxCategory";
    String TQ_ACT_BIG_POS_WX_AREA = BASIC_ACT + "/ActBigPosWxArea";
    String TQ_ACT_WITHDRAWAL_MAIN = BASIC_ACT + "/ActWithdrawalMain";
    String TQ_ACT_WITHDRAWAL_RECORD_LIST = BASIC_ACT + "/ActWithdrawalRecordList";
    String TQ_ACT_AUTO_REAL_NAME = BASIC_ACT + "/ActAutoRealName";
    String TQ_ACT_MANUAL_REAL_NAME = BASIC_ACT + "/ActManualRealName";
    String TQ_ACT_MANUAL_REAL_NAME_SUBMIT_SUCCESS = BASIC_ACT + "/ActManualRealNameSubmitSuccess";
    String TQ_ACT_BIG_POS_AREA = BASIC_ACT + "/ActBigPosArea";
    String TQ_ACT_BIG_POS_AREA1 = BASIC_ACT + "/ActBigPosArea1";
    String TQ_ACT_BIG_POS_AREA3 = BASIC_ACT + "/ActBigPosArea3";
    String TQ_ACT_BIG_POS_MCC_INFO = BASIC_ACT + "/ActBigPosMccInfo";
    /**
     * These merchant routes drop the BigPos part: "/tq/act/ActMyMerchant",
     * "/tq/act/ActMyXwMerchant" and its QR-code page.
     */
    String TQ_ACT_BIG_POS_MY_MERCHANT = BASIC_ACT + "/ActMyMerchant";
    String TQ_ACT_BIG_POS_MY_XW_MERCHANT = BASIC_ACT + "/ActMyXwMerchant";
    String TQ_ACT_BIG_POS_MY_XW_MERCHANT_QRCODE = BASIC_ACT + "/ActMyXwMerchantQrCode";
    String TQ_ACT_CREDIT_CARD_MAGNETIC_CARD_BIND = BASIC_ACT + "/ActCreditCardMagneticCardBind";
    String TQ_ACT_CREDIT_CARD_MAGNETIC_CARD_LIST = BASIC_ACT + "/ActCreditCardMagneticCardList";
    String TQ_ACT_CREDIT_CARD_MAGNETIC_CARD_BIND_SUCCESS = BASIC_ACT + "/ActCreditCardMagneticCardBindSuccess";
    String TQ_ACT_CREDIT_CARD_SENIOR_CERTIFICATION_BIND = BASIC_ACT + "/ActCreditCardSeniorCertificationBind";
    String TQ_ACT_CREDIT_CARD_SENIOR_CERTIFICATION_LIST = BASIC_ACT + "/ActCreditCardSeniorCertificationList";
    String TQ_ACT_CREDIT_CARD_SENIOR_CERTIFICATION_BIND_SUCCESS = BASIC_ACT + "/ActCreditCardSeniorCertificationBindSuccess";
    String TQ_ACT_CREDIT_CARD_MANAGER = BASIC_ACT + "/ActCreditCardManager";
    String TQ_ACT_POS_CREDIT_CARD_LIST = BASIC_ACT + "/ActPosCreditCardList";
    String TQ_ACT_POS_CREDIT_CARD_BIND = BASIC_ACT + "/ActPosCreditCardBind";
    String TQ_ACT_DEBUG_SETTING_NEW = BASIC_ACT + "/ActDebugSettingNew";
    String TQ_ACT_FORGET_LOGIN_PASSWORD_BEFORE_LOGIN = BASIC_ACT + "/ActForgetLoginPasswordBeforeLogin";
    /**
     * Resolves to "/tq/act/ActForgetPasswordAfterLogin", which is one word shorter than the
     * before-login segment.
     */
    String TQ_ACT_FORGET_LOGIN_PASSWORD_AFTER_LOGIN = BASIC_ACT + "/ActForgetPasswordAfterLogin";
    String TQ_ACT_FEED_BACK = BASIC_ACT + "/ActFeedBack";

    String TQ_ACT_FRAGMENT = BASIC_ACT + "/ActFragment";

    String TQ_ACT_FRAGMENT_NO_TITLE = BASIC_ACT + "/ActFragmentNoTitle";

    /**
     * Resolves to "/tq/act/ActCloudPayCollectionInput"; the constant omits the Input suffix.
     */
    String TQ_ACT_CLOUD_PAY_COLLECTION = BASIC_ACT + "/ActCloudPayCollectionInput";
    String TQ_ACT_CLOUD_PAY_PAYMENT = BASIC_ACT + "/ActCloudPayPayment";
    String TQ_ACT_CLOUD_PAY_COLLECTION_QRCODE = BASIC_ACT + "/ActCloudPayCollectionQRCode";
    String TQ_ACT_CLOUD_PAY_PAYMENT_QRCODE = BASIC_ACT + "/ActCloudPayPaymentQRCode";
    String TQ_ACT_BRAND_LICENSING = BASIC_ACT + "/ActBrandLicensing";
    /**
     * Keeps the upper-case "NFC" as written, and path lookup is case-sensitive, so the target must
     * register the same spelling.
     */
    String TQ_ACT_POS_NFC = BASIC_ACT + "/ActPosNFC";
    String TQ_ACT_POS_NO_CARD_PAY = BASIC_ACT + "/ActPosNoCardPay";
    String TQ_ACT_MPOS_COLLECTION_LIST = BASIC_ACT + "/ActMPosCollectionList";
    String TQ_ACT_POS_PAY_ORDER = BASIC_ACT + "/ActPosPayOrder";
    String TQ_ACT_POS_NO_CARD_COLLECTION_LIST = BASIC_ACT + "/ActPosNoCardCollectionList";

    String TQ_ACT_RANKING_LIST = BASIC_ACT + "/ActRankingList";
    String TQ_ACT_WORD_SHARE = BASIC_ACT + "/ActWordShare";
    String TQ_ACT_TRANSACTION_INTERNAL = BASIC_ACT + "/ActTransactionInternal";
    String TQ_ACT_ORDER_DETAIL = BASIC_ACT + "/ActOrderDetail";
    String TQ_ACT_ORDER_DETAIL_INVOICE = BASIC_ACT + "/ActOrderDetailInvoice";
    String TQ_ACT_ORDER_DETAIL_WITH_EXTRA_LINK = BASIC_ACT + "/ActOrderDetailWithExtraLink";

    String TQ_ACT_COMPANY_EDIT = BASIC_ACT + "/ActCompanyEdit";
    String TQ_ACT_SHARE_MAIN = BASIC_ACT + "/ActShareMain";

    String TQ_ACT_FLOAT_WINDOW = BASIC_ACT + "/ActFloatWindow";
    String TQ_ACT_TERMINAL_ACTIVATION = BASIC_ACT + "/ActTerminalActivation";
    String TQ_ACT_AGGREGATE_COLLECTION_INTERNAL = BASIC_ACT + "/ActAggregateCollectionInternal";
    String TQ_ACT_AGGREGATE_COLLECTION_INPUT = BASIC_ACT + "/ActAggregateCollectionInput";
    String TQ_ACT_AGGREGATE_COLLECTION_QRCODE = BASIC_ACT + "/ActAggregateCollectionQRCode";
    String TQ_ACT_TRANSACTION_RECORD = BASIC_ACT + "/ActTransactionRecord";

    String TQ_ACT_START_QRCODE = BASIC_ACT + "/ActStartQRCode";
    String TQ_ACT_TRANSACTION_VERIFY = BASIC_ACT + "/ActTransactionVerify";

    /**
     * Aggregate-collection routes are spread across this table, but all share the
     * "/tq/act/ActAggregateCollection" prefix.
     */
    String TQ_ACT_AGGREGATE_COLLECTION_COMPANY_SUBMIT = BASIC_ACT + "/ActAggregateCollectionCompanySubmit";

}
