/*
 * Holds one row of string data, built by constructors that fill growing subsets of the same fields
 * and read back through plain getters. There are no setters, so values fixed at construction never
 * change, and any field a constructor does not take stays null. One constructor takes differently
 * named arguments and stores them in the existing fields, so callers read those values through
 * getters named for products, categories and so on.
 */
package com.Oblalia.DNR.news.news;

public class Model
{
    private String product;
    private String category;
    /**
     * user_id is filled only by the nine-argument constructor, and subject and description only by
     * the ten-argument one.
     */
    private String price,user_id,subject,description;
    private String sNo;
    private String filename;
    private String chal_orderby;
    private String effect_departmt;
    private String copy_to;

    /**
     * The shortest form leaves sNo and every later field null.
     */
    public Model(String product,String category,String price)
    {
        super();
        this.product = product;
        this.category = category;
        this.price = price;
    }
    public Model(String sNo,String product,String category,String price)
    {
        super();
        this.sNo = sNo;
        this.product = product;
        this.category = category;
        this.price = price;

    }
    public Model(String sNo,String product,String category,String price,String filename)
    {
        super();
        this.sNo = sNo;
        this.product = product;
        this.category = category;
        this.price = price;
        this.filename = filename;
    }
    public Model(String sNo, String product, String category, String price, String filename, String chal_orderby)
    {
        super();
        this.sNo = sNo;
        this.product = product;
        this.category = category;
        this.price = price;
        this.filename = filename;
        this.chal_orderby = chal_orderby;
    }

    public Model(String sNo, String product, String category, String price, String filename, String chal_orderby, String effect_departmt, String copy_to)
    {
        super();
        this.sNo = sNo;
        this.product = product;
        this.category = category;
        this.price = price;
        this.filename = filename;
        this.chal_orderby = chal_orderby;
        this.effect_departmt = effect_departmt;
        this.copy_to = copy_to;
    }

    /**
     * Same as the eight-argument form plus user_id; subject and description stay null.
     */
    public Model(String sNo, String product, String category, String price, String filename, String chal_orderby, String effect_departmt, String copy_to,String user_id)
    {
        super();
        this.sNo = sNo;
        this.product = product;
        this.category = category;
        this.price = price;
        this.filename = filename;
        this.chal_orderby = chal_orderby;
        this.effect_departmt = effect_departmt;
        this.copy_to = copy_to;
        this.user_id = user_id;
    }

    /**
     * Sets subject and description but not user_id, so getuser_id returns null for objects built
     * here.
     */
    public Model(String sNo, String product, String category, String price, String filename, String chal_orderby, String effect_departmt, String copy_to,String subject,String description)
    {
        super();
        this.sNo = sNo;
        this.product = product;
        this.category = category;
        this.price = price;
        this.filename = filename;
        this.chal_orderby = chal_orderby;
        this.effect_departmt = effect_departmt;
        this.copy_to = copy_to;
        this.subject= subject;
        this.description= description;
    }

    /**
     * Maps NAME to product, AGENT to category, AREA to price, CONTACT to filename, ipdId to
     * chal_orderby and admitdate to effect_departmt; copy_to, user_id, subject and description
     * stay null.
     */
    public Model(String sno, String NAME, String AGENT, String AREA, String CONTACT, String ipdId, String admitdate)
    {
        super();
        this.sNo = sno;
        this.product = NAME;
        this.category = AGENT;
        this.price = AREA;
        this.filename = CONTACT;
        this.chal_orderby = ipdId;
        this.effect_departmt = admitdate;

    }
    public String getsNo()
    {
        return sNo;
    }
    public String getProduct()
    {
        return product;
    }
    public String getCategory()
    {
        return category;
    }
    public String getPrice()
    {
        return price;
    }
    /**
     * Returns the filename field, which the seven-argument constructor fills with CONTACT.
     */
    public String getfile()
    {
        return filename;
    }
    public String getchal_orderby()
    {
        return chal_orderby;
    }
    public String geteffect_departmt()
    {
        return effect_departmt;
    }
    public String getcopy_to()
    {
        return copy_to;
    }
    public String getuser_id()
    {
        return user_id;
    }
    public String getSubject()
    {
        return subject;
    }
    public String getDescription()
    {
        return description;
    }
}
