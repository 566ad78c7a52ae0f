/*
 * Calls four MyBatis mappers directly, without HTTP, inside the same rolled-back transaction. It
 * covers the full life of a brand, saving and then listing a comment, the phone code lookup with
 * zero or two matching rows, and reading a user by id.
 */
package com.dorvinia.project;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorvinia.project.entity.Brand;
import com.dorvinia.project.entity.Comment;
import com.dorvinia.project.mapper.BrandMapper;
import com.dorvinia.project.mapper.CommentMapper;
import com.dorvinia.project.mapper.PhoneMapper;
import com.dorvinia.project.mapper.UserLoginMapper;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class MapperTest extends ApiTestBase {
    @Autowired
    BrandMapper brandMapper;

    @Autowired
    CommentMapper commentMapper;

    @Autowired
    PhoneMapper phoneMapper;

    @Autowired
    UserLoginMapper userLoginMapper;

    @Test
    void manageBrands() {
        Brand brand = new Brand();
        brand.setBrand_name_ch("t-品牌");
        brand.setBrand_name_en("t-brand");
        brand.setStatus(1);
        brandMapper.addBrand(brand);
        int total = brandMapper.countBrand();
        // The count and the full list must agree on how many brands exist.
        assertEquals(total, brandMapper.FindAllBrand().size());
        // The first argument acts as a row offset. With total rows, offset total - 1 returns only
        // the last row: for example 7 rows give offset 6 and one brand back, which must be the one
        // just added.
        List<Brand> last = brandMapper.FindAllBrandpage(total - 1, 10);
        assertEquals(1, last.size());
        assertEquals("t-brand", last.get(0).getBrand_name_en());
        String id = String.valueOf(last.get(0).getId());
        // FindBrandById takes the id as text and returns a list, while BrandId takes the number
        // and returns a single brand.
        assertEquals("t-品牌", brandMapper.FindBrandById(id).get(0).getBrand_name_ch());
        Brand stored = brandMapper.BrandId(last.get(0).getId());
        stored.setStatus(0);
        brandMapper.update(stored);
        assertEquals(0, brandMapper.BrandId(last.get(0).getId()).getStatus());
        // Delete reports whether a row was removed: true the first time, and false once the row is
        // gone.
        assertTrue(brandMapper.DeleteBrandById(id));
        assertFalse(brandMapper.DeleteBrandById(id));
    }

    @Test
    void saveThenListComments() {
        int parking = parking("t-lot");
        int user = user("t-127", "t-critic", "pw");
        Comment comment = new Comment();
        comment.setUserName("t-critic");
        comment.setText("t-nice car");
        comment.setCarId(car(parking, 0));
        comment.setUserId(user);
        comment.setParking_id(parking);
        // Neither the car number nor the publish date is set before saving; the listing supplies
        // both.
        commentMapper.save(comment);
        Comment listed = commentMapper.FindAllComment().stream()
                .filter(c -> "t-nice car".equals(c.getText())).findFirst().orElseThrow();
        assertEquals("t-A001", listed.getCarNumber());
        assertEquals("t-critic", listed.getUserName());
        assertNotNull(listed.getPub_date());
    }

    @Test
    void phoneWithNoneOrSeveralCodes() {
        assertFalse(phoneMapper.findByPhone("t-126"));
        jdbc.update("INSERT INTO `phone` (phone, code) VALUES ('t-124', '1111'), ('t-124', '2222')");
        // findByPhone only answers yes or no, so two codes for one phone still give true rather
        // than an error.
        assertTrue(phoneMapper.findByPhone("t-124"));
    }

    @Test
    void findUserByIdReadsUsers() {
        int user = user("t-125", "t-reader", "pw");
        // The lookup takes the numeric id and returns a list whose first entry is this user.
        assertEquals("t-125", userLoginMapper.FindUserById(user).get(0).getPhone());
    }
}
