/*
 * Holds one case record read from JSON with Gson. The top-level object carries applicant, agency,
 * branch and repossession fields, plus two nested models (account details and legal case details),
 * a list of repossession documents and an array of workflow entries of the external TrialHistory
 * type. Each JSON key reaches its field through @SerializedName, so the Java name may differ from
 * the key but the key must match the JSON exactly, case included. Many fields are typed Object, so
 * their runtime type follows the JSON token Gson meets. The accessors only read and write fields:
 * nothing validates, converts or copies, so callers get null for absent keys and must check the
 * types of Object fields themselves.
 */
package com.solvavel.ecollectCF.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.solvavel.e2e.pojo.request.TrialHistory;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Top-level case record, built by Gson reflection or by the default constructor and then filled
 * through setters. Java serialization of an instance walks every non-transient field, so each
 * value held at that moment must be serializable too: the nested models, the TrialHistory elements
 * and whatever objects Gson placed in the Object-typed fields (strings, boxed numbers, maps and
 * lists).
 */
public class CaseDetailsPojo implements Serializable {

    @SerializedName("aadharNumber")
    @Expose
    private Object aadharNumber;
    /**
     * Filled from the nested JSON object of the same key. Its class is non-static, so code outside
     * this class can only create one through an enclosing instance, as in details.new
     * AccountDetailOutputAPIModel(), and that instance then keeps a reference to its enclosing
     * CaseDetailsPojo.
     */
    @SerializedName("accountDetailOutputAPIModel")
    @Expose
    private AccountDetailOutputAPIModel accountDetailOutputAPIModel;
    /**
     * The key is all lowercase ("accountnumber") and is a separate value from accountNo inside the
     * account model. Nothing here keeps the two equal, so code reading one does not see updates to
     * the other.
     */
    @SerializedName("accountnumber")
    @Expose
    private Object accountnumber;
    @SerializedName("agencyID")
    @Expose
    private Object agencyID;
    @SerializedName("agencyName")
    @Expose
    private Object agencyName;
    @SerializedName("applicantEmailId")
    @Expose
    private Object applicantEmailId;
    @SerializedName("applicantMobileNo")
    @Expose
    private Object applicantMobileNo;
    @SerializedName("applicantName")
    @Expose
    private Object applicantName;
    @SerializedName("branchId")
    @Expose
    private Object branchId;
    @SerializedName("branchName")
    @Expose
    private Object branchName;
    @SerializedName("createdby")
    @Expose
    private Object createdby;
    /**
     * Object-typed like most top-level fields, so a numeric id arrives as Double. Comparing by
     * toString gives "42.0" rather than "42", which matters when matching it against the String id
     * in the nested models.
     */
    @SerializedName("id")
    @Expose
    private Object id;
    /**
     * Null when the key is missing or JSON null, so a chained call such as
     * getLegalCaseDetailOutputAPIModel().getCaseNo() throws NullPointerException for such cases;
     * check this reference first.
     */
    @SerializedName("legalCaseDetailOutputAPIModel")
    @Expose
    private LegalCaseDetailOutputAPIModel legalCaseDetailOutputAPIModel;
    @SerializedName("panNumber")
    @Expose
    private Object panNumber;
    @SerializedName("repossessionData")
    @Expose
    private Object repossessionData;
    /**
     * The explicit null means a freshly constructed instance has no list at all, not an empty one.
     * Gson leaves it null when the key is absent and builds a new ArrayList of the static
     * RepossessionDocuments type when it is present. An empty JSON array gives an empty list, and
     * a null inside the array gives a null element.
     */
    @SerializedName("repossessionDocuments")
    @Expose
    private ArrayList<RepossessionDocuments> repossessionDocuments = null;
    @SerializedName("repossessionStatus")
    @Expose
    private Object repossessionStatus;
    /**
     * Typed with the external TrialHistory class, not with the RepossessionWorkFlowDetails class
     * declared below. Gson sizes the array to the JSON array: three entries give length 3, an
     * empty array gives length 0, and a missing key leaves null.
     */
    @SerializedName("repossessionWorkFlowDetails")
    @Expose
    private TrialHistory[] repossessionWorkFlowDetails;

    public Object getAadharNumber() {
        return aadharNumber;
    }

    public AccountDetailOutputAPIModel getAccountDetailOutputAPIModel() {
        return accountDetailOutputAPIModel;
    }

    public Object getAccountnumber() {
        return accountnumber;
    }

    public Object getAgencyID() {
        return agencyID;
    }

    public Object getAgencyName() {
        return agencyName;
    }

    public Object getApplicantEmailId() {
        return applicantEmailId;
    }

    public Object getApplicantMobileNo() {
        return applicantMobileNo;
    }

    public Object getApplicantName() {
        return applicantName;
    }

    public Object getBranchId() {
        return branchId;
    }

    public Object getBranchName() {
        return branchName;
    }

    public Object getCreatedby() {
        return createdby;
    }

    public Object getId() {
        return id;
    }

    public LegalCaseDetailOutputAPIModel getLegalCaseDetailOutputAPIModel() {
        return legalCaseDetailOutputAPIModel;
    }

    public Object getPanNumber() {
        return panNumber;
    }

    public Object getRepossessionData() {
        return repossessionData;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through the result changes
     * this object's state.
     */
    public ArrayList<RepossessionDocuments> getRepossessionDocuments() {
        return repossessionDocuments;
    }

    public Object getRepossessionStatus() {
        return repossessionStatus;
    }

    /**
     * Returns the stored array reference, so writing into an element slot changes what later
     * callers of this getter see.
     */
    public TrialHistory[] getRepossessionWorkFlowDetails() {
        return repossessionWorkFlowDetails;
    }

    public void setAadharNumber(Object aadharNumber) {
        this.aadharNumber = aadharNumber;
    }

    public void setAccountDetailOutputAPIModel(AccountDetailOutputAPIModel accountDetailOutputAPIModel) {
        this.accountDetailOutputAPIModel = accountDetailOutputAPIModel;
    }

    public void setAccountnumber(Object accountnumber) {
        this.accountnumber = accountnumber;
    }

    public void setAgencyID(Object agencyID) {
        this.agencyID = agencyID;
    }

    public void setAgencyName(Object agencyName) {
        this.agencyName = agencyName;
    }

    public void setApplicantEmailId(Object applicantEmailId) {
        this.applicantEmailId = applicantEmailId;
    }

    public void setApplicantMobileNo(Object applicantMobileNo) {
        this.applicantMobileNo = applicantMobileNo;
    }

    public void setApplicantName(Object applicantName) {
        this.applicantName = applicantName;
    }

    public void setBranchId(Object branchId) {
        this.branchId = branchId;
    }

    public void setBranchName(Object branchName) {
        this.branchName = branchName;
    }

    public void setCreatedby(Object createdby) {
        this.createdby = createdby;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public void setLegalCaseDetailOutputAPIModel(LegalCaseDetailOutputAPIModel legalCaseDetailOutputAPIModel) {
        this.legalCaseDetailOutputAPIModel = legalCaseDetailOutputAPIModel;
    }

    public void setPanNumber(Object panNumber) {
        this.panNumber = panNumber;
    }

    public void setRepossessionData(Object repossessionData) {
        this.repossessionData = repossessionData;
    }

    /**
     * Stores the caller's list reference as is; later changes the caller makes to that list show
     * through getRepossessionDocuments.
     */
    public void setRepossessionDocuments(ArrayList<RepossessionDocuments> repossessionDocuments) {
        this.repossessionDocuments = repossessionDocuments;
    }

    public void setRepossessionStatus(Object repossessionStatus) {
        this.repossessionStatus = repossessionStatus;
    }

    /**
     * Keeps the given array reference; passing null makes the getter return null again, as if the
     * key had been absent.
     */
    public void setRepossessionWorkFlowDetails(TrialHistory[] repossessionWorkFlowDetails) {
        this.repossessionWorkFlowDetails = repossessionWorkFlowDetails;
    }

    /**
     * Account-level details nested in the case. Types are mixed: most fields are String,
     * currentBucket is Integer, currenTPOS is Float, and several are Object, so numeric-looking
     * data reaches callers in different forms depending on the field. Being an inner class, any
     * instance made with details.new keeps a reference to its enclosing CaseDetailsPojo, and Java
     * serialization of the model then also writes that enclosing record.
     */
    public class AccountDetailOutputAPIModel implements Serializable{

        @SerializedName("accountNo")
        @Expose
        private String accountNo;
        @SerializedName("addressType1")
        @Expose
        private Object addressType1;
        @SerializedName("addressType2")
        @Expose
        private String addressType2;
        @SerializedName("agencyName")
        @Expose
        private Object agencyName;
        @SerializedName("allocationOwner")
        @Expose
        private String allocationOwner;
        @SerializedName("bomBucket")
        @Expose
        private String bomBucket;
        @SerializedName("branch")
        @Expose
        private String branch;
        /**
         * Four fixed slots map to the keys co_Applicate_Name_1 through co_Applicate_Name_4,
         * underscores included. Gson skips JSON keys with no matching field, so any co-applicant
         * name under a key outside these four is dropped silently.
         */
        @SerializedName("co_Applicate_Name_1")
        @Expose
        private Object coApplicateName1;
        @SerializedName("co_Applicate_Name_2")
        @Expose
        private Object coApplicateName2;
        @SerializedName("co_Applicate_Name_3")
        @Expose
        private Object coApplicateName3;
        @SerializedName("co_Applicate_Name_4")
        @Expose
        private Object coApplicateName4;
        /**
         * Float keeps about seven significant digits, so a JSON value such as 12345678.91 is
         * stored as 1.2345679E7 and the cents are lost. A missing key or JSON null leaves null, so
         * unboxing into a float throws NullPointerException.
         */
        @SerializedName("currenT_POS")
        @Expose
        private Float currenTPOS;
        /**
         * Integer accepts whole numbers only: a JSON 3 reads fine, while 2.5 is rejected during
         * parsing because it cannot be narrowed to an int without loss. Null when absent.
         */
        @SerializedName("currentBucket")
        @Expose
        private Integer currentBucket;
        /**
         * Typed String although currentBucket is numeric; Gson stores a JSON number here as its
         * literal text, so 45 becomes "45", and callers must parse it before comparing or sorting
         * numerically.
         */
        @SerializedName("currentDPD")
        @Expose
        private String currentDPD;
        @SerializedName("customerName")
        @Expose
        private String customerName;
        @SerializedName("id")
        @Expose
        private String id;
        /**
         * A String, so a JSON number keeps its exact written form: 250000.50 is stored as
         * "250000.50" with no rounding. Any arithmetic requires the caller to parse it first, and
         * parsing fails on values that are not numeric text.
         */
        @SerializedName("loaN_AMOUNT")
        @Expose
        private String loaNAMOUNT;
        @SerializedName("postalCode")
        @Expose
        private String postalCode;
        @SerializedName("product")
        @Expose
        private String product;
        @SerializedName("region")
        @Expose
        private String region;
        @SerializedName("state")
        @Expose
        private String state;
        @SerializedName("zone")
        @Expose
        private String zone;

        public String getAccountNo() {
            return accountNo;
        }

        public Object getAddressType1() {
            return addressType1;
        }

        public String getAddressType2() {
            return addressType2;
        }

        public Object getAgencyName() {
            return agencyName;
        }

        public String getAllocationOwner() {
            return allocationOwner;
        }

        public String getBomBucket() {
            return bomBucket;
        }

        public String getBranch() {
            return branch;
        }

        public Object getCoApplicateName1() {
            return coApplicateName1;
        }

        public Object getCoApplicateName2() {
            return coApplicateName2;
        }

        public Object getCoApplicateName3() {
            return coApplicateName3;
        }

        public Object getCoApplicateName4() {
            return coApplicateName4;
        }

        public Float getCurrenTPOS() {
            return currenTPOS;
        }

        public Integer getCurrentBucket() {
            return currentBucket;
        }

        public String getCurrentDPD() {
            return currentDPD;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getId() {
            return id;
        }

        public String getLoaNAMOUNT() {
            return loaNAMOUNT;
        }

        public String getPostalCode() {
            return postalCode;
        }

        public String getProduct() {
            return product;
        }

        public String getRegion() {
            return region;
        }

        public String getState() {
            return state;
        }

        public String getZone() {
            return zone;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public void setAddressType1(Object addressType1) {
            this.addressType1 = addressType1;
        }

        public void setAddressType2(String addressType2) {
            this.addressType2 = addressType2;
        }

        public void setAgencyName(Object agencyName) {
            this.agencyName = agencyName;
        }

        public void setAllocationOwner(String allocationOwner) {
            this.allocationOwner = allocationOwner;
        }

        public void setBomBucket(String bomBucket) {
            this.bomBucket = bomBucket;
        }

        public void setBranch(String branch) {
            this.branch = branch;
        }

        public void setCoApplicateName1(Object coApplicateName1) {
            this.coApplicateName1 = coApplicateName1;
        }

        public void setCoApplicateName2(Object coApplicateName2) {
            this.coApplicateName2 = coApplicateName2;
        }

        public void setCoApplicateName3(Object coApplicateName3) {
            this.coApplicateName3 = coApplicateName3;
        }

        public void setCoApplicateName4(Object coApplicateName4) {
            this.coApplicateName4 = coApplicateName4;
        }

        public void setCurrenTPOS(Float currenTPOS) {
            this.currenTPOS = currenTPOS;
        }

        public void setCurrentBucket(Integer currentBucket) {
            this.currentBucket = currentBucket;
        }

        public void setCurrentDPD(String currentDPD) {
            this.currentDPD = currentDPD;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLoaNAMOUNT(String loaNAMOUNT) {
            this.loaNAMOUNT = loaNAMOUNT;
        }

        public void setPostalCode(String postalCode) {
            this.postalCode = postalCode;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setZone(String zone) {
            this.zone = zone;
        }

    }

    /**
     * Legal case details nested in the case record. Every date here (filing, hearing, award,
     * notice and similar) is kept as the raw JSON text in a String or Object field and is never
     * parsed, so ordering or comparing dates needs parsing in whatever format the JSON uses. The
     * ep-prefixed fields form a second set alongside the plain advocate, case number, filing,
     * hearing, remarks and status fields, and nothing in this class ties the two sets together.
     */
    public class LegalCaseDetailOutputAPIModel implements Serializable{

        @SerializedName("advocate")
        @Expose
        private String advocate;
        @SerializedName("advocateContactNumber")
        @Expose
        private String advocateContactNumber;
        @SerializedName("advocateEmailId")
        @Expose
        private Object advocateEmailId;
        @SerializedName("arbitrationVenue")
        @Expose
        private Object arbitrationVenue;
        /**
         * Stored unparsed: "2021-03-05" and "05/03/2021" would both be accepted, and comparing
         * such strings lexically does not give date order in general.
         */
        @SerializedName("awardDate")
        @Expose
        private String awardDate;
        @SerializedName("bankAccountNumber")
        @Expose
        private String bankAccountNumber;
        @SerializedName("bounceReferenceNo")
        @Expose
        private String bounceReferenceNo;
        @SerializedName("bouncingDate")
        @Expose
        private String bouncingDate;
        @SerializedName("bouncingReason")
        @Expose
        private String bouncingReason;
        @SerializedName("caseFilingDate")
        @Expose
        private String caseFilingDate;
        @SerializedName("caseNo")
        @Expose
        private String caseNo;
        @SerializedName("caseStatus")
        @Expose
        private String caseStatus;
        /**
         * Object-typed, so a numeric JSON amount arrives as Double (1500 becomes 1500.0), while
         * mandateAmount below is a String holding the literal text. Code reading both amounts has
         * to handle the two forms differently.
         */
        @SerializedName("chequeAmount")
        @Expose
        private Object chequeAmount;
        @SerializedName("chequeNo")
        @Expose
        private Object chequeNo;
        @SerializedName("cnrNo")
        @Expose
        private Object cnrNo;
        @SerializedName("courtLocation")
        @Expose
        private String courtLocation;
        @SerializedName("courtName")
        @Expose
        private String courtName;
        @SerializedName("createdBy")
        @Expose
        private String createdBy;
        @SerializedName("createdDate")
        @Expose
        private String createdDate;
        @SerializedName("customid")
        @Expose
        private String customid;
        @SerializedName("depositeDate")
        @Expose
        private Object depositeDate;
        /**
         * The key is "ecS_NACH_Amount" with its exact mixed case and underscores; the Java name
         * drops the underscores, and only the key controls matching.
         */
        @SerializedName("ecS_NACH_Amount")
        @Expose
        private Object ecSNACHAmount;
        @SerializedName("ecS_NACH_No")
        @Expose
        private Object ecSNACHNo;
        @SerializedName("epAdvocateEmailId")
        @Expose
        private String epAdvocateEmailId;
        @SerializedName("epAdvocateName")
        @Expose
        private String epAdvocateName;
        @SerializedName("epAdvocateNumber")
        @Expose
        private String epAdvocateNumber;
        @SerializedName("epCaseNumber")
        @Expose
        private String epCaseNumber;
        @SerializedName("epFilingDate")
        @Expose
        private String epFilingDate;
        @SerializedName("epLastDateOfHearing")
        @Expose
        private String epLastDateOfHearing;
        @SerializedName("epNextDateOfHearing")
        @Expose
        private String epNextDateOfHearing;
        @SerializedName("epRemarks")
        @Expose
        private String epRemarks;
        @SerializedName("epStatus")
        @Expose
        private String epStatus;
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("ifScode")
        @Expose
        private Object ifScode;
        /**
         * A Boolean, null when the key is absent, so unboxing it into a boolean throws
         * NullPointerException. Two getter and two setter pairs below all touch this one field,
         * and Gson reads and writes the field directly, whichever accessors exist.
         */
        @SerializedName("isCurrentStatus")
        @Expose
        private Boolean isCurrentStatus;
        @SerializedName("issuingBank")
        @Expose
        private String issuingBank;
        @SerializedName("lastDateOfHearing")
        @Expose
        private String lastDateOfHearing;
        @SerializedName("lastModifiedBy")
        @Expose
        private String lastModifiedBy;
        @SerializedName("lastModifiedDate")
        @Expose
        private String lastModifiedDate;
        @SerializedName("legalManager")
        @Expose
        private String legalManager;
        @SerializedName("legalWorkFlowStatus")
        @Expose
        private String legalWorkFlowStatus;
        @SerializedName("loanDocumentSent")
        @Expose
        private String loanDocumentSent;
        @SerializedName("lrnIssuedDate")
        @Expose
        private String lrnIssuedDate;
        /**
         * Held as text like loaN_AMOUNT in the account model; a JSON number such as 10000 is
         * stored as "10000".
         */
        @SerializedName("mandateAmount")
        @Expose
        private String mandateAmount;
        @SerializedName("mandateNumber")
        @Expose
        private String mandateNumber;
        @SerializedName("natureOfCases")
        @Expose
        private String natureOfCases;
        @SerializedName("nextDateOfHearing")
        @Expose
        private String nextDateOfHearing;
        /**
         * The key is "npA_Non_NPA" with this exact casing; Gson matches keys case-sensitively, so
         * a key spelled "npa_non_npa" would leave the field null.
         */
        @SerializedName("npA_Non_NPA")
        @Expose
        private String npANonNPA;
        @SerializedName("presentationDate")
        @Expose
        private String presentationDate;
        @SerializedName("remarks")
        @Expose
        private String remarks;
        /**
         * The key keeps this spelling on purpose: Gson matches only the exact string, so changing
         * the spelling in the annotation would stop the field from being filled by existing JSON.
         */
        @SerializedName("satutoryDemandLegalNoticeDate")
        @Expose
        private Object satutoryDemandLegalNoticeDate;
        @SerializedName("scheduleLoanClosingAmount")
        @Expose
        private Object scheduleLoanClosingAmount;
        @SerializedName("scheduleLoanClosingDate")
        @Expose
        private String scheduleLoanClosingDate;

        public String getAdvocate() {
            return advocate;
        }

        public String getAdvocateContactNumber() {
            return advocateContactNumber;
        }

        public Object getAdvocateEmailId() {
            return advocateEmailId;
        }

        public Object getArbitrationVenue() {
            return arbitrationVenue;
        }

        public String getAwardDate() {
            return awardDate;
        }

        public String getBankAccountNumber() {
            return bankAccountNumber;
        }

        public String getBounceReferenceNo() {
            return bounceReferenceNo;
        }

        public String getBouncingDate() {
            return bouncingDate;
        }

        public String getBouncingReason() {
            return bouncingReason;
        }

        public String getCaseFilingDate() {
            return caseFilingDate;
        }

        public String getCaseNo() {
            return caseNo;
        }

        public String getCaseStatus() {
            return caseStatus;
        }

        public Object getChequeAmount() {
            return chequeAmount;
        }

        public Object getChequeNo() {
            return chequeNo;
        }

        public Object getCnrNo() {
            return cnrNo;
        }

        public String getCourtLocation() {
            return courtLocation;
        }

        public String getCourtName() {
            return courtName;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        /**
         * Reads the same field as getIsCurrentStatus; the two getters always return the same
         * value.
         */
        public Boolean getCurrentStatus() {
            return isCurrentStatus;
        }

        public String getCustomid() {
            return customid;
        }

        public Object getDepositeDate() {
            return depositeDate;
        }

        public Object getEcSNACHAmount() {
            return ecSNACHAmount;
        }

        public Object getEcSNACHNo() {
            return ecSNACHNo;
        }

        public String getEpAdvocateEmailId() {
            return epAdvocateEmailId;
        }

        public String getEpAdvocateName() {
            return epAdvocateName;
        }

        public String getEpAdvocateNumber() {
            return epAdvocateNumber;
        }

        public String getEpCaseNumber() {
            return epCaseNumber;
        }

        public String getEpFilingDate() {
            return epFilingDate;
        }

        public String getEpLastDateOfHearing() {
            return epLastDateOfHearing;
        }

        public String getEpNextDateOfHearing() {
            return epNextDateOfHearing;
        }

        public String getEpRemarks() {
            return epRemarks;
        }

        public String getEpStatus() {
            return epStatus;
        }

        public String getId() {
            return id;
        }

        public Object getIfScode() {
            return ifScode;
        }

        public Boolean getIsCurrentStatus() {
            return isCurrentStatus;
        }

        public String getIssuingBank() {
            return issuingBank;
        }

        public String getLastDateOfHearing() {
            return lastDateOfHearing;
        }

        public String getLastModifiedBy() {
            return lastModifiedBy;
        }

        public String getLastModifiedDate() {
            return lastModifiedDate;
        }

        public String getLegalManager() {
            return legalManager;
        }

        public String getLegalWorkFlowStatus() {
            return legalWorkFlowStatus;
        }

        public String getLoanDocumentSent() {
            return loanDocumentSent;
        }

        public String getLrnIssuedDate() {
            return lrnIssuedDate;
        }

        public String getMandateAmount() {
            return mandateAmount;
        }

        public String getMandateNumber() {
            return mandateNumber;
        }

        public String getNatureOfCases() {
            return natureOfCases;
        }

        public String getNextDateOfHearing() {
            return nextDateOfHearing;
        }

        public String getNpANonNPA() {
            return npANonNPA;
        }

        public String getPresentationDate() {
            return presentationDate;
        }

        public String getRemarks() {
            return remarks;
        }

        public Object getSatutoryDemandLegalNoticeDate() {
            return satutoryDemandLegalNoticeDate;
        }

        public Object getScheduleLoanClosingAmount() {
            return scheduleLoanClosingAmount;
        }

        public String getScheduleLoanClosingDate() {
            return scheduleLoanClosingDate;
        }

        public void setAdvocate(String advocate) {
            this.advocate = advocate;
        }

        public void setAdvocateContactNumber(String advocateContactNumber) {
            this.advocateContactNumber = advocateContactNumber;
        }

        public void setAdvocateEmailId(Object advocateEmailId) {
            this.advocateEmailId = advocateEmailId;
        }

        public void setArbitrationVenue(Object arbitrationVenue) {
            this.arbitrationVenue = arbitrationVenue;
        }

        public void setAwardDate(String awardDate) {
            this.awardDate = awardDate;
        }

        public void setBankAccountNumber(String bankAccountNumber) {
            this.bankAccountNumber = bankAccountNumber;
        }

        public void setBounceReferenceNo(String bounceReferenceNo) {
            this.bounceReferenceNo = bounceReferenceNo;
        }

        public void setBouncingDate(String bouncingDate) {
            this.bouncingDate = bouncingDate;
        }

        public void setBouncingReason(String bouncingReason) {
            this.bouncingReason = bouncingReason;
        }

        public void setCaseFilingDate(String caseFilingDate) {
            this.caseFilingDate = caseFilingDate;
        }

        public void setCaseNo(String caseNo) {
            this.caseNo = caseNo;
        }

        public void setCaseStatus(String caseStatus) {
            this.caseStatus = caseStatus;
        }

        public void setChequeAmount(Object chequeAmount) {
            this.chequeAmount = chequeAmount;
        }

        public void setChequeNo(Object chequeNo) {
            this.chequeNo = chequeNo;
        }

        public void setCnrNo(Object cnrNo) {
            this.cnrNo = cnrNo;
        }

        public void setCourtLocation(String courtLocation) {
            this.courtLocation = courtLocation;
        }

        public void setCourtName(String courtName) {
            this.courtName = courtName;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        /**
         * Writes the same field as setIsCurrentStatus, so whichever setter runs last wins.
         */
        public void setCurrentStatus(Boolean currentStatus) {
            isCurrentStatus = currentStatus;
        }

        public void setCustomid(String customid) {
            this.customid = customid;
        }

        public void setDepositeDate(Object depositeDate) {
            this.depositeDate = depositeDate;
        }

        public void setEcSNACHAmount(Object ecSNACHAmount) {
            this.ecSNACHAmount = ecSNACHAmount;
        }

        public void setEcSNACHNo(Object ecSNACHNo) {
            this.ecSNACHNo = ecSNACHNo;
        }

        public void setEpAdvocateEmailId(String epAdvocateEmailId) {
            this.epAdvocateEmailId = epAdvocateEmailId;
        }

        public void setEpAdvocateName(String epAdvocateName) {
            this.epAdvocateName = epAdvocateName;
        }

        public void setEpAdvocateNumber(String epAdvocateNumber) {
            this.epAdvocateNumber = epAdvocateNumber;
        }

        public void setEpCaseNumber(String epCaseNumber) {
            this.epCaseNumber = epCaseNumber;
        }

        public void setEpFilingDate(String epFilingDate) {
            this.epFilingDate = epFilingDate;
        }

        public void setEpLastDateOfHearing(String epLastDateOfHearing) {
            this.epLastDateOfHearing = epLastDateOfHearing;
        }

        public void setEpNextDateOfHearing(String epNextDateOfHearing) {
            this.epNextDateOfHearing = epNextDateOfHearing;
        }

        public void setEpRemarks(String epRemarks) {
            this.epRemarks = epRemarks;
        }

        public void setEpStatus(String epStatus) {
            this.epStatus = epStatus;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIfScode(Object ifScode) {
            this.ifScode = ifScode;
        }

        public void setIsCurrentStatus(Boolean isCurrentStatus) {
            this.isCurrentStatus = isCurrentStatus;
        }

        public void setIssuingBank(String issuingBank) {
            this.issuingBank = issuingBank;
        }

        public void setLastDateOfHearing(String lastDateOfHearing) {
            this.lastDateOfHearing = lastDateOfHearing;
        }

        public void setLastModifiedBy(String lastModifiedBy) {
            this.lastModifiedBy = lastModifiedBy;
        }

        public void setLastModifiedDate(String lastModifiedDate) {
            this.lastModifiedDate = lastModifiedDate;
        }

        public void setLegalManager(String legalManager) {
            this.legalManager = legalManager;
        }

        public void setLegalWorkFlowStatus(String legalWorkFlowStatus) {
            this.legalWorkFlowStatus = legalWorkFlowStatus;
        }

        public void setLoanDocumentSent(String loanDocumentSent) {
            this.loanDocumentSent = loanDocumentSent;
        }

        public void setLrnIssuedDate(String lrnIssuedDate) {
            this.lrnIssuedDate = lrnIssuedDate;
        }

        public void setMandateAmount(String mandateAmount) {
            this.mandateAmount = mandateAmount;
        }

        public void setMandateNumber(String mandateNumber) {
            this.mandateNumber = mandateNumber;
        }

        public void setNatureOfCases(String natureOfCases) {
            this.natureOfCases = natureOfCases;
        }

        public void setNextDateOfHearing(String nextDateOfHearing) {
            this.nextDateOfHearing = nextDateOfHearing;
        }

        public void setNpANonNPA(String npANonNPA) {
            this.npANonNPA = npANonNPA;
        }

        public void setPresentationDate(String presentationDate) {
            this.presentationDate = presentationDate;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setSatutoryDemandLegalNoticeDate(Object satutoryDemandLegalNoticeDate) {
            this.satutoryDemandLegalNoticeDate = satutoryDemandLegalNoticeDate;
        }

        public void setScheduleLoanClosingAmount(Object scheduleLoanClosingAmount) {
            this.scheduleLoanClosingAmount = scheduleLoanClosingAmount;
        }

        public void setScheduleLoanClosingDate(String scheduleLoanClosingDate) {
            this.scheduleLoanClosingDate = scheduleLoanClosingDate;
        }
    }

    /**
     * Holds one workflow entry with creator, date, remarks and status; createdDate is a String
     * while the other three are Object, so a numeric status code would arrive as Double. Like the
     * other inner models it is non-static and is created from outside only through an enclosing
     * CaseDetailsPojo instance.
     */
    public class RepossessionWorkFlowDetails implements Serializable {

        @SerializedName("createdBy")
        @Expose
        private Object createdBy;
        @SerializedName("createdDate")
        @Expose
        private String createdDate;
        @SerializedName("remarks")
        @Expose
        private Object remarks;
        @SerializedName("status")
        @Expose
        private Object status;

        public Object getCreatedBy() {
            return createdBy;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public Object getRemarks() {
            return remarks;
        }

        public Object getStatus() {
            return status;
        }

        public void setCreatedBy(Object createdBy) {
            this.createdBy = createdBy;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

    }

    /**
     * The only static nested class here, so it needs no enclosing instance: new
     * CaseDetailsPojo.RepossessionDocuments() works from any code, and serializing one does not
     * also write a CaseDetailsPojo. Gson builds these as the element type of the
     * repossessionDocuments list.
     */
    public static class RepossessionDocuments implements Serializable {

        @SerializedName("createdDate")
        @Expose
        private String createdDate;
        /**
         * The key is "createdby" in lowercase here, matching the top-level record's key, while the
         * legal model uses "createdBy"; each annotation must follow the JSON it reads.
         */
        @SerializedName("createdby")
        @Expose
        private Object createdby;
        @SerializedName("description")
        @Expose
        private Object description;
        @SerializedName("fileName")
        @Expose
        private Object fileName;
        @SerializedName("fileType")
        @Expose
        private Object fileType;
        /**
         * Object-typed, so a numeric document id arrives as Double (7 becomes 7.0), and a string
         * id stays a String; equality checks must account for both forms.
         */
        @SerializedName("id")
        @Expose
        private Object id;
        @SerializedName("mediaName")
        @Expose
        private Object mediaName;

        public String getCreatedDate() {
            return createdDate;
        }

        public Object getCreatedby() {
            return createdby;
        }

        public Object getDescription() {
            return description;
        }

        public Object getFileName() {
            return fileName;
        }

        public Object getFileType() {
            return fileType;
        }

        public Object getId() {
            return id;
        }

        public Object getMediaName() {
            return mediaName;
        }

        /**
         * createdDate is the only String field in this class, so a JSON number given here is kept
         * as its literal text rather than as a Double.
         */
        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public void setCreatedby(Object createdby) {
            this.createdby = createdby;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public void setFileName(Object fileName) {
            this.fileName = fileName;
        }

        public void setFileType(Object fileType) {
            this.fileType = fileType;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public void setMediaName(Object mediaName) {
            this.mediaName = mediaName;
        }
    }
}
